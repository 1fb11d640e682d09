// Stub for emoji2 EmojiCompat.MetadataRepoLoaderCallback, taking the MetadataRepo stand-in TaskRunner case 19 builds
package emoji;

public abstract class MetadataRepoLoaderCallback {
    public abstract void onLoaded(support.MetadataRepo repo);

    public abstract void onFailed(Throwable failure);
}
