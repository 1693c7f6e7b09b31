/*
 * Immutable pair of a library name and its version string, with value equality and a hash built
 * from both fields so instances work as set elements or map keys.
 */
package library.version;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    /**
     * Only the version is null-checked; equals and hashCode later dereference both fields.
     */
    public LibraryVersion(String libName, String libVersion) {
        this.libraryName = libName;
        if (libVersion == null) {
            throw new NullPointerException("Null version");
        }
        this.version = libVersion;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LibraryVersion) {
            LibraryVersion libraryVersion = (LibraryVersion) obj;
            String str = libraryVersion.libraryName;
            if (this.libraryName.equals(str) && this.version.equals(libraryVersion.version)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiplies the name hash by 1000003 before the version hash is xored in, so swapping
        // name and version usually changes the result.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        return "LibraryVersion{libraryName=" + this.libraryName + ", version=" + this.version + "}";
    }
}
