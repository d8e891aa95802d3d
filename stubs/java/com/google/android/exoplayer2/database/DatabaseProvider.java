// Stand-in for the media library's DatabaseProvider (not served): the database the download index and cache use.
package com.google.android.exoplayer2.database;

public interface DatabaseProvider {
}
