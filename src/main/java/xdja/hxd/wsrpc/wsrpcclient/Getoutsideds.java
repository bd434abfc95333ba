package xdja.hxd.wsrpc.wsrpcclient;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getoutsideds complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="getoutsideds">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="LocalObject" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getoutsideds", propOrder = {"localObject"})
public class Getoutsideds
{

    // The capitalised wire name LocalObject is bound here; this class shares its shape with
    // Getdsbylocalobject but is a separate type, so each needs its own annotation. The element is
    // optional and the field stays null when absent.
    @XmlElement(name = "LocalObject")
    protected String localObject;

    /**
     * Gets the value of the localObject property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getLocalObject()
    {
        // Returns null when the element was absent from the message.
        return localObject;
    }

    /**
     * Sets the value of the localObject property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setLocalObject(String value)
    {
        // A null value omits the element when marshalled.
        this.localObject = value;
    }

}
