package com.huawei.playerinterface.parameter;

/**
 * The settings of one play, kept by the player and replayed to the engine.
 */
public class PlayerPara {
}
