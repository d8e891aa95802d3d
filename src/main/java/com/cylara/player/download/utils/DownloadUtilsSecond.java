/*
 * An empty final class, with only the implicit default constructor.
 */
package com.cylara.player.download.utils;

public final class DownloadUtilsSecond {

}
