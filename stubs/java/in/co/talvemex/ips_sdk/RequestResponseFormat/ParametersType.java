// Stand-in for a class of the operator payment gateway's IPS SDK (not served): the parameter list of a request.
package in.co.talvemex.ips_sdk.RequestResponseFormat;

import java.io.Serializable;
import java.util.List;

public class ParametersType implements Serializable {
    private List<ParameterType> parameter;

    public List<ParameterType> getParameter() { return parameter; }
    public void setParameter(List<ParameterType> parameter) { this.parameter = parameter; }
}
