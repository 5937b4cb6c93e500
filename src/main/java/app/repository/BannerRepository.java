package app.repository;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.domain.banner.SubjectBanner;

public interface BannerRepository {
   @NotNull
   da.a_2 refreshBanners();

   /**
    * Banner lookup is per subject; refreshBanners takes no subject id.
    */
   @NotNull
   da.v_2<SubjectBanner> getSubjectBanner(@NotNull String subjectId);
}
