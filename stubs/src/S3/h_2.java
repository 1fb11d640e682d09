// Stand-in for Cloud Firestore (not served) under the shrunk name the app uses: DocumentKey, ordered
// by path; a.f() is the last path segment (the document id).
package S3;

public final class h_2 implements Comparable<h_2> {
    public final Path a;

    public h_2(String path) {
        this.a = new Path(path);
    }

    @Override
    public int compareTo(h_2 other) {
        return a.path.compareTo(other.a.path);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof h_2 && ((h_2) other).a.path.equals(a.path);
    }

    @Override
    public int hashCode() {
        return a.path.hashCode();
    }

    public static final class Path {
        final String path;

        Path(String path) {
            this.path = path;
        }

        public String f() {
            return path.substring(path.lastIndexOf('/') + 1);
        }
    }
}
