// Stand-in for the media library's SimpleCache (not served): a folder with one subfolder of files per cache key.
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.database.DatabaseProvider;
import java.io.File;
import java.util.Set;
import java.util.TreeSet;

public final class SimpleCache implements Cache {
    private final File dir;

    /**
     * The evictor and database provider are ignored; the library uses them and throws if another
     * instance already holds this folder.
     */
    public SimpleCache(File dir, CacheEvictor evictor, DatabaseProvider databaseProvider) {
        this.dir = dir;
        dir.mkdirs();
    }

    @Override
    public Set<String> getKeys() {
        Set<String> keys = new TreeSet<>();
        File[] files = dir.listFiles(File::isDirectory);
        if (files != null) for (File f : files) keys.add(f.getName());
        return keys;
    }

    @Override
    public void removeResource(String key) {
        delete(new File(dir, key));
    }

    @Override
    public long getCacheSpace() {
        return size(dir);
    }

    private static long size(File f) {
        File[] files = f.listFiles();
        if (files == null) return f.length();
        long total = 0;
        for (File c : files) total += size(c);
        return total;
    }

    private static void delete(File f) {
        File[] files = f.listFiles();
        if (files != null) for (File c : files) delete(c);
        f.delete();
    }
}
