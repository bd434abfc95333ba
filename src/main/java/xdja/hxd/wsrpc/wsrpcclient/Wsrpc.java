/*
 * Defines the client-side JAX-WS contract for a SOAP service: a proxy built from this interface
 * turns each Java call into one remote operation and returns that operation's String reply. The
 * proxy packs each call's arguments into a wrapper bean in this package, such as Operation or
 * Query, and unpacks the result from the matching response bean. Every @WebParam name and its
 * empty namespace must match the @XmlElement name on the wrapper's field, and query's parameter
 * order matches Query's propOrder; if either drifts, the arguments are marshalled as elements the
 * service will not recognise.
 */
package xdja.hxd.wsrpc.wsrpcclient;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(name = "wsrpc", targetNamespace = "http://wsrpc.hxd.xdja/")
@XmlSeeAlso(
        {ObjectFactory.class})
public interface Wsrpc
{


    /**
     * @param sqlText
     * @return returns java.lang.String
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "operation", targetNamespace = "http://wsrpc.hxd.xdja/", className = "xdja.hxd.wsrpc.wsrpcclient.Operation")
    @ResponseWrapper(localName = "operationResponse", targetNamespace = "http://wsrpc.hxd.xdja/", className = "xdja.hxd.wsrpc.wsrpcclient.OperationResponse")
    public String operation(
            @WebParam(name = "SqlText", targetNamespace = "")
                    String sqlText);

    /**
     * @param localObject
     * @return returns java.lang.String
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getdsbylocalobject", targetNamespace = "http://wsrpc.hxd.xdja/", className = "xdja.hxd.wsrpc.wsrpcclient.Getdsbylocalobject")
    @ResponseWrapper(localName = "getdsbylocalobjectResponse", targetNamespace = "http://wsrpc.hxd.xdja/", className = "xdja.hxd.wsrpc.wsrpcclient.GetdsbylocalobjectResponse")
    public String getdsbylocalobject(
            @WebParam(name = "LocalObject", targetNamespace = "")
                    String localObject);

    /**
     * @param qRequest
     * @return returns java.lang.String
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "queryE", targetNamespace = "http://wsrpc.hxd.xdja/", className = "xdja.hxd.wsrpc.wsrpcclient.QueryE")
    @ResponseWrapper(localName = "queryEResponse", targetNamespace = "http://wsrpc.hxd.xdja/", className = "xdja.hxd.wsrpc.wsrpcclient.QueryEResponse")
    public String queryE(
            @WebParam(name = "QRequest", targetNamespace = "")
                    String qRequest);

    /**
     * @param qRequest
     * @return returns java.lang.String
     */
    @WebMethod(operationName = "GetSysdataStruct")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "GetSysdataStruct", targetNamespace = "http://wsrpc.hxd.xdja/", className = "xdja.hxd.wsrpc.wsrpcclient.GetSysdataStruct")
    @ResponseWrapper(localName = "GetSysdataStructResponse", targetNamespace = "http://wsrpc.hxd.xdja/", className = "xdja.hxd.wsrpc.wsrpcclient.GetSysdataStructResponse")
    public String getSysdataStruct(
            @WebParam(name = "QRequest", targetNamespace = "")
                    String qRequest);

    /**
     * @param localObject
     * @return returns java.lang.String
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getoutsideds", targetNamespace = "http://wsrpc.hxd.xdja/", className = "xdja.hxd.wsrpc.wsrpcclient.Getoutsideds")
    @ResponseWrapper(localName = "getoutsidedsResponse", targetNamespace = "http://wsrpc.hxd.xdja/", className = "xdja.hxd.wsrpc.wsrpcclient.GetoutsidedsResponse")
    public String getoutsideds(
            @WebParam(name = "LocalObject", targetNamespace = "")
                    String localObject);

    /**
     * @param userInformationXML
     * @return returns java.lang.String
     */
    @WebMethod(operationName = "TestConnection")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "TestConnection", targetNamespace = "http://wsrpc.hxd.xdja/", className = "xdja.hxd.wsrpc.wsrpcclient.TestConnection")
    @ResponseWrapper(localName = "TestConnectionResponse", targetNamespace = "http://wsrpc.hxd.xdja/", className = "xdja.hxd.wsrpc.wsrpcclient.TestConnectionResponse")
    public String testConnection(
            @WebParam(name = "UserInformationXML", targetNamespace = "")
                    String userInformationXML);

    /**
     * @param userInformationXML
     * @return returns java.lang.String
     */
    @WebMethod(operationName = "Connect")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "Connect", targetNamespace = "http://wsrpc.hxd.xdja/", className = "xdja.hxd.wsrpc.wsrpcclient.Connect")
    @ResponseWrapper(localName = "ConnectResponse", targetNamespace = "http://wsrpc.hxd.xdja/", className = "xdja.hxd.wsrpc.wsrpcclient.ConnectResponse")
    public String connect(
            @WebParam(name = "UserInformationXML", targetNamespace = "")
                    String userInformationXML);

    /**
     * @param rno
     * @param rlen
     * @param reqType
     * @param dbSource
     * @param condition
     * @param searchType
     * @param fieldList
     * @param userId
     * @return returns java.lang.String
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "query", targetNamespace = "http://wsrpc.hxd.xdja/", className = "xdja.hxd.wsrpc.wsrpcclient.Query")
    @ResponseWrapper(localName = "queryResponse", targetNamespace = "http://wsrpc.hxd.xdja/", className = "xdja.hxd.wsrpc.wsrpcclient.QueryResponse")
    public String query(
            @WebParam(name = "UserId", targetNamespace = "")
                    String userId,
            @WebParam(name = "ReqType", targetNamespace = "")
                    String reqType,
            @WebParam(name = "SearchType", targetNamespace = "")
                    String searchType,
            @WebParam(name = "DbSource", targetNamespace = "")
                    String dbSource,
            @WebParam(name = "FieldList", targetNamespace = "")
                    String fieldList,
            @WebParam(name = "Condition", targetNamespace = "")
                    String condition,
            @WebParam(name = "Rno", targetNamespace = "")
                    String rno,
            @WebParam(name = "Rlen", targetNamespace = "")
                    String rlen);

    /**
     * @param userInformationXML
     * @return returns java.lang.String
     */
    @WebMethod(operationName = "Close")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "Close", targetNamespace = "http://wsrpc.hxd.xdja/", className = "xdja.hxd.wsrpc.wsrpcclient.Close")
    @ResponseWrapper(localName = "CloseResponse", targetNamespace = "http://wsrpc.hxd.xdja/", className = "xdja.hxd.wsrpc.wsrpcclient.CloseResponse")
    public String close(
            @WebParam(name = "UserInformationXML", targetNamespace = "")
                    String userInformationXML);

}
