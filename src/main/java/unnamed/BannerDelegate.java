package unnamed;

/** What a ShareFolderBanner tells its owner (ShareFolderBanner.setDelegate); no owner sets one yet. */
public interface BannerDelegate {
}
