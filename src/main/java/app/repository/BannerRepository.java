/*
 * Reloads banners as a Completable and reads the banner for one subject id as a Single.
 */
package app.repository;

import io.reactivex.Completable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.domain.banner.SubjectBanner;

public interface BannerRepository {
   @NotNull
   Completable refreshBanners();

   @NotNull
   Single<SubjectBanner> getSubjectBanner(@NotNull String subjectId);
}
