package com.huawei.playerinterface.entity;

/**
 * A request for a PlayReady device certificate.
 */
public class DrmCertReq {
}
