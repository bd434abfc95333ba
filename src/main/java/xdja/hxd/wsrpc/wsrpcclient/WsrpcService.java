/*
 * Creates a JAX-WS client service for the wsrpcService definition and returns typed Wsrpc proxies
 * for its wsrpcPort endpoint. The no-argument constructor uses the WSDL URL built once in the
 * static block, while the two-argument one takes a caller-supplied location and name.
 */
package xdja.hxd.wsrpc.wsrpcclient;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "wsrpcService", targetNamespace = "http://wsrpc.hxd.xdja/", wsdlLocation = "http://localhost:8084/DataWebservice/wsrpc?wsdl")
public class WsrpcService
    extends Service
{

    private final static URL WSRPCSERVICE_WSDL_LOCATION;

    static {
        URL url = null;
        try {
            url = new URL("http://localhost:8084/DataWebservice/wsrpc?wsdl");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // Assigned after the try so the final field is set on both paths; a malformed URL leaves
        // it null.
        WSRPCSERVICE_WSDL_LOCATION = url;
    }

    public WsrpcService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public WsrpcService() {
        super(WSRPCSERVICE_WSDL_LOCATION, new QName("http://wsrpc.hxd.xdja/", "wsrpcService"));
    }

    /**
     * 
     * @return
     *     returns Wsrpc
     */
    @WebEndpoint(name = "wsrpcPort")
    public Wsrpc getWsrpcPort() {
        // The port QName shares the service namespace; Wsrpc.class fixes the proxy's interface.
        return super.getPort(new QName("http://wsrpc.hxd.xdja/", "wsrpcPort"), Wsrpc.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns Wsrpc
     */
    @WebEndpoint(name = "wsrpcPort")
    public Wsrpc getWsrpcPort(WebServiceFeature... features) {
        // Same port lookup, passing the features through to getPort.
        return super.getPort(new QName("http://wsrpc.hxd.xdja/", "wsrpcPort"), Wsrpc.class, features);
    }

}
