/*
 * Formats LibraryVersion sets as one space-separated "name/version" line. The constructor formats
 * its own set once. The holder's HashSet is read again on each describe call, so entries added to
 * it later still show up.
 */
package library.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionList {
    public final MultiTypeHolder source;
    public final String libraryList;

    /**
     * The given set is formatted immediately, so later changes to it are not reflected;
     * selfLibraries must hold a HashSet in its value, as MultiTypeHolder(int) creates for most
     * types.
     */
    public LibraryVersionList(Set libraries, MultiTypeHolder selfLibraries) {
        this.libraryList = formatLibraries(libraries);
        this.source = selfLibraries;
    }

    /**
     * Entries are joined with single spaces and no trailing space, in the set's iteration order;
     * for entries (a, 1.0) and (b, 2.0) the result is "a/1.0 b/2.0", and an empty set gives an
     * empty string.
     */
    public static String formatLibraries(Set libraries) {
        StringBuilder libraryList = new StringBuilder();
        Iterator i = libraries.iterator();
        while (i.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) i.next();
            libraryList.append(libraryVersion.libraryName);
            libraryList.append('/');
            libraryList.append(libraryVersion.version);
            if (i.hasNext()) {
                libraryList.append(' ');
            }
        }
        return libraryList.toString();
    }

    public final String describe() {
        Set unmodifiableSet;
        MultiTypeHolder multiTypeHolder = this.source;
        // Locks on the set itself, the same monitor getUnmodifiableSet uses, before taking a
        // read-only view.
        synchronized ((HashSet) multiTypeHolder.value) {
            unmodifiableSet = Collections.unmodifiableSet((HashSet) multiTypeHolder.value);
        }
        if (unmodifiableSet.isEmpty()) {
            return this.libraryList;
        }
        // With a non-empty source, one space separates the fixed list from the source's entries.
        return this.libraryList + " " + formatLibraries(multiTypeHolder.getUnmodifiableSet());
    }
}
