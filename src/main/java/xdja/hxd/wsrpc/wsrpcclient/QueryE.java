package xdja.hxd.wsrpc.wsrpcclient;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for queryE complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="queryE">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="QRequest" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "queryE", propOrder = {"qRequest"})
public class QueryE
{

    // The wire name QRequest differs from the field only in case; this annotation keeps them
    // bound. The element is optional, so the field is null when absent.
    @XmlElement(name = "QRequest")
    protected String qRequest;

    /**
     * Gets the value of the qRequest property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getQRequest()
    {
        // Returns null when the element was absent from the message.
        return qRequest;
    }

    /**
     * Sets the value of the qRequest property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setQRequest(String value)
    {
        // A null value omits the element when marshalled.
        this.qRequest = value;
    }

}
