package com.huawei.ott.controller.player.play;

/**
 * In IsoCodeController, the return value is the id of the registered task.
 */
public interface IsoCodeControllerInterface {
    /**
     *  Get ISO-639 language code set.
     */
    int getIsoCodeTable();

}
