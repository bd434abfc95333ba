/*
 * Publishes WsrpcServer in-process on a free local port and calls each of its nine operations
 * through the generated Wsrpc client, checking that each reply echoes the operation's wire name
 * with every parameter it received. A second test checks that calling a port where nothing is
 * published throws WebServiceException.
 */
package xdja.hxd.wsrpc.wsrpcclient;

import static org.junit.Assert.assertEquals;

import java.net.ServerSocket;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Endpoint;
import javax.xml.ws.WebServiceException;

import org.junit.Test;

import xdja.hxd.wsrpc.stub.WsrpcServer;

public class WsrpcServiceTest
{
    /**
     * Must match the serviceName and targetNamespace declared on WsrpcServer, or the port cannot
     * be found in the WSDL.
     */
    private static final QName SERVICE = new QName("http://wsrpc.hxd.xdja/", "wsrpcService");

    private static String freeAddress() throws Exception
    {
        // Binding port 0 lets the system pick a free port; the socket is closed on return, so
        // Endpoint can bind that port.
        try (ServerSocket s = new ServerSocket(0))
        {
            return "http://localhost:" + s.getLocalPort() + "/DataWebservice/wsrpc";
        }
    }

    @Test
    public void everyOperationCarriesItsParameters() throws Exception
    {
        String address = freeAddress();
        Endpoint endpoint = WsrpcServer.start(address);
        try
        {
            // The client reads its WSDL from the endpoint just published, through the ?wsdl
            // suffix.
            Wsrpc port = new WsrpcService(new URL(address + "?wsdl"), SERVICE).getWsrpcPort();
            assertEquals("Connect UserInformationXML=<u>1</u>", port.connect("<u>1</u>"));
            assertEquals("TestConnection UserInformationXML=t", port.testConnection("t"));
            assertEquals("Close UserInformationXML=c", port.close("c"));
            assertEquals("query UserId=u1 ReqType=r SearchType=s DbSource=d FieldList=xm,csrq Condition=xm = '张三' Rno=1 Rlen=10",
                    port.query("u1", "r", "s", "d", "xm,csrq", "xm = '张三'", "1", "10"));
            assertEquals("queryE QRequest=q", port.queryE("q"));
            assertEquals("operation SqlText=delete from t", port.operation("delete from t"));
            assertEquals("GetSysdataStruct QRequest=g", port.getSysdataStruct("g"));
            assertEquals("getdsbylocalobject LocalObject=ryxx", port.getdsbylocalobject("ryxx"));
            assertEquals("getoutsideds LocalObject=ryxx", port.getoutsideds("ryxx"));
        }
        finally
        {
            // Stopping in finally releases the port even when an assert fails.
            endpoint.stop();
        }
    }

    @Test(expected = WebServiceException.class)
    public void noServerListening() throws Exception
    {
        // Nothing is published on the fresh port, so reaching the service fails with
        // WebServiceException.
        new WsrpcService(new URL(freeAddress() + "?wsdl"), SERVICE).getWsrpcPort().connect("x");
    }
}
