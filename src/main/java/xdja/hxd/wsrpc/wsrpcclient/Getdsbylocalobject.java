package xdja.hxd.wsrpc.wsrpcclient;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getdsbylocalobject complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="getdsbylocalobject">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="LocalObject" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getdsbylocalobject", propOrder = {
    "localObject"
})
public class Getdsbylocalobject {

    // The wire name LocalObject is capitalised, so this annotation keeps the field bound to it;
    // without it the value would travel under localObject and be ignored. The element is optional,
    // so an absent element leaves the field null.
    @XmlElement(name = "LocalObject")
    protected String localObject;

    /**
     * Gets the value of the localObject property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getLocalObject() {
        // Returns null when the element was absent from the message.
        return localObject;
    }

    /**
     * Sets the value of the localObject property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setLocalObject(String value) {
        // A null value omits the element when marshalled.
        this.localObject = value;
    }

}
