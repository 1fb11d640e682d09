// Stub for two library names merged under one (Firestore Assert.hardAssert; emoji2 MetadataRepoLoaderCallback), with the members TaskRunner calls
package check;

public abstract class Guard {
    public static void require(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }

    public abstract void onLoaded(support.TypefaceRepo repo);

    public abstract void onFailed(Throwable failure);
}
