package app.chat.holders;

import dagger.MembersInjector;
import javax.inject.Provider;

import app.onboarding.OnboardingScreenFactory;

/**
 * Same pattern as the typing-holder injector, but the target is ImageMessageViewHolder. One
 * OnboardingScreenFactory is taken from the held Provider per injectMembers call and assigned
 * directly to the holder's firebaseStorageImageReferenceInteractor field.
 */
public final class FirebaseImageMembersInjector implements MembersInjector<ImageMessageViewHolder> {
  private final Provider<OnboardingScreenFactory> firebaseStorageImageReferenceInteractorProvider;

  public FirebaseImageMembersInjector(
      Provider<OnboardingScreenFactory> firebaseStorageImageReferenceInteractorProvider) {
    this.firebaseStorageImageReferenceInteractorProvider = firebaseStorageImageReferenceInteractorProvider;
  }

  public static MembersInjector<ImageMessageViewHolder> create(
      Provider<OnboardingScreenFactory> firebaseStorageImageReferenceInteractorProvider) {
    return new FirebaseImageMembersInjector(firebaseStorageImageReferenceInteractorProvider);
  }

  @Override
  public void injectMembers(ImageMessageViewHolder instance) {
    // Provider.get() runs once per holder injected, so the Provider's scope decides whether image
    // holders share one value.
    injectFirebaseStorageImageReferenceInteractor(instance, firebaseStorageImageReferenceInteractorProvider.get());
  }

  /**
   * Usable on its own to set the field directly, bypassing the Provider entirely.
   */
  public static void injectFirebaseStorageImageReferenceInteractor(
      ImageMessageViewHolder instance,
      OnboardingScreenFactory firebaseStorageImageReferenceInteractor) {
    instance.firebaseStorageImageReferenceInteractor = firebaseStorageImageReferenceInteractor;
  }
}
