/*
 * Stand-in for the DataWebservice server, which is another program and is not part of this
 * library. It publishes the Wsrpc interface on this machine with javax.xml.ws.Endpoint, and each
 * operation answers with its wire name followed by every parameter it received, by wire name and
 * value, so that a caller can see what arrived.
 */
package xdja.hxd.wsrpc.stub;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;

import xdja.hxd.wsrpc.wsrpcclient.Wsrpc;

@WebService(endpointInterface = "xdja.hxd.wsrpc.wsrpcclient.Wsrpc", serviceName = "wsrpcService", portName = "wsrpcPort", targetNamespace = "http://wsrpc.hxd.xdja/")
public class WsrpcServer implements Wsrpc
{
    public static final String ADDRESS = "http://localhost:8084/DataWebservice/wsrpc";

    public static Endpoint start(String address)
    {
        return Endpoint.publish(address, new WsrpcServer());
    }

    public static void main(String[] args) throws InterruptedException
    {
        String address = args.length > 0 ? args[0] : ADDRESS;
        start(address);
        System.out.println("DataWebservice stand-in: " + address + "?wsdl");
        Thread.currentThread().join();
    }

    public String operation(String sqlText)
    {
        return "operation SqlText=" + sqlText;
    }

    public String getdsbylocalobject(String localObject)
    {
        return "getdsbylocalobject LocalObject=" + localObject;
    }

    public String queryE(String qRequest)
    {
        return "queryE QRequest=" + qRequest;
    }

    public String getSysdataStruct(String qRequest)
    {
        return "GetSysdataStruct QRequest=" + qRequest;
    }

    public String getoutsideds(String localObject)
    {
        return "getoutsideds LocalObject=" + localObject;
    }

    public String testConnection(String userInformationXML)
    {
        return "TestConnection UserInformationXML=" + userInformationXML;
    }

    public String connect(String userInformationXML)
    {
        return "Connect UserInformationXML=" + userInformationXML;
    }

    public String query(String userId, String reqType, String searchType, String dbSource, String fieldList, String condition, String rno, String rlen)
    {
        return "query UserId=" + userId + " ReqType=" + reqType + " SearchType=" + searchType + " DbSource=" + dbSource
                + " FieldList=" + fieldList + " Condition=" + condition + " Rno=" + rno + " Rlen=" + rlen;
    }

    public String close(String userInformationXML)
    {
        return "Close UserInformationXML=" + userInformationXML;
    }
}
