package xdja.hxd.wsrpc.wsrpcclient;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Close complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="Close">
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
@XmlType(name = "Close", propOrder = {"userInformationXML"})
public class Close
{

    // The element name is capitalised while the field is not, so this annotation is what binds
    // them; without it JAXB would read and write an element named userInformationXML and the
    // service would not see the value. The element is optional, so an absent element leaves the
    // field null.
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
        // A null value omits the element when marshalled, rather than sending an empty one.
        this.userInformationXML = value;
    }

}
