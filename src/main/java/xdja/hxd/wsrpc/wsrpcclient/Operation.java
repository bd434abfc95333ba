package xdja.hxd.wsrpc.wsrpcclient;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for operation complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="operation">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="SqlText" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "operation", propOrder = {"sqlText"})
public class Operation
{

    // The wire name SqlText is capitalised, so this annotation binds the field to it. The element
    // is optional and the field is null when absent.
    @XmlElement(name = "SqlText")
    protected String sqlText;

    /**
     * Gets the value of the sqlText property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSqlText()
    {
        // Returns null when the element was absent from the message.
        return sqlText;
    }

    /**
     * Sets the value of the sqlText property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSqlText(String value)
    {
        // A null value omits the element when marshalled.
        this.sqlText = value;
    }

}
