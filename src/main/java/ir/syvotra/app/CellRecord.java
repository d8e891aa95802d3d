package ir.syvotra.app;

/** One cell tower seen by the device. */
final class CellRecord {
    String radio;
    int cid;
    int lac;
    int mcc;
    int mnc;
    int psc;
}
