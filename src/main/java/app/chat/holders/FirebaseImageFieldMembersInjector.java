/*
 * Supplies one dependency, an OnboardingScreenFactory, to a TypingMessageViewHolder through the
 * Dagger MembersInjector contract. The factory method wraps a Provider. Each injectMembers call
 * asks that Provider for a value and writes it straight into the holder's
 * firebaseStorageImageReferenceInteractor field.
 */
package app.chat.holders;

import dagger.MembersInjector;
import javax.inject.Provider;

import app.onboarding.OnboardingScreenFactory;

public final class FirebaseImageFieldMembersInjector implements MembersInjector<TypingMessageViewHolder> {
  private final Provider<OnboardingScreenFactory> firebaseStorageImageReferenceInteractorProvider;

  public FirebaseImageFieldMembersInjector(
      Provider<OnboardingScreenFactory> firebaseStorageImageReferenceInteractorProvider) {
    this.firebaseStorageImageReferenceInteractorProvider = firebaseStorageImageReferenceInteractorProvider;
  }

  public static MembersInjector<TypingMessageViewHolder> create(
      Provider<OnboardingScreenFactory> firebaseStorageImageReferenceInteractorProvider) {
    return new FirebaseImageFieldMembersInjector(firebaseStorageImageReferenceInteractorProvider);
  }

  @Override
  public void injectMembers(TypingMessageViewHolder instance) {
    // The Provider is queried on every injection, so whether separate holders share one instance
    // or get fresh ones depends only on how that Provider is scoped.
    injectFirebaseStorageImageReferenceInteractor(instance, firebaseStorageImageReferenceInteractorProvider.get());
  }

  /**
   * Static, so a caller that already has a value can assign it without building an injector; the
   * direct field write means the target field must not be private.
   */
  public static void injectFirebaseStorageImageReferenceInteractor(
      TypingMessageViewHolder instance,
      OnboardingScreenFactory firebaseStorageImageReferenceInteractor) {
    instance.firebaseStorageImageReferenceInteractor = firebaseStorageImageReferenceInteractor;
  }
}
