package com.huawei.remoteplayer;

/**
 * The service that runs players for other processes.
 */
public class RemoteService {
}
