package xdja.hxd.wsrpc.wsrpcclient;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TestConnection complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="TestConnection">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="UserInformationXML" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TestConnection", propOrder = {"userInformationXML"})
public class TestConnection
{

    // The capitalised wire name UserInformationXML is bound here; Connect, Close and this type
    // share this shape but are distinct wrappers. The element is optional and the field stays null
    // when absent.
    @XmlElement(name = "UserInformationXML")
    protected String userInformationXML;

    /**
     * Gets the value of the userInformationXML property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getUserInformationXML()
    {
        // Returns null when the element was absent from the message.
        return userInformationXML;
    }

    /**
     * Sets the value of the userInformationXML property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setUserInformationXML(String value)
    {
        // A null value omits the element when marshalled.
        this.userInformationXML = value;
    }

}
