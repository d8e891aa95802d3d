// Stand-in for a class of the operator payment gateway's IPS SDK (not served): a body of the gateway API (no members are called).
package model;

public class CommonRequest {
}
