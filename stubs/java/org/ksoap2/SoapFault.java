// Replacement for ksoap2's SoapFault: a SOAP Fault answer as an exception.
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException {
    public SoapFault(String message) {
        super(message);
    }
}
