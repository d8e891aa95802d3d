/*
 * Contract for saving a received heartbeat, which may be null, on the device.
 */
package main.local

import app.heartbeat.HeartBeat

interface MainLocalDataSource {
    fun saveHeartBeat(heartBeat: HeartBeat?)
}
