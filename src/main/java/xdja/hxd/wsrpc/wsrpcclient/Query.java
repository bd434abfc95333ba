package xdja.hxd.wsrpc.wsrpcclient;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for query complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="query">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="UserId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ReqType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="SearchType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="DbSource" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="FieldList" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Condition" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Rno" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Rlen" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "query", propOrder = {"userId", "reqType", "searchType", "dbSource", "fieldList", "condition", "rno", "rlen"})
public class Query
{

    // Every element below is optional and typed as string, so each field is null when absent and
    // numeric-looking values such as Rno and Rlen are carried as text. The capitalised wire names
    // need these annotations to bind to the lowercase fields.
    @XmlElement(name = "UserId")
    protected String userId;
    @XmlElement(name = "ReqType")
    protected String reqType;
    @XmlElement(name = "SearchType")
    protected String searchType;
    @XmlElement(name = "DbSource")
    protected String dbSource;
    @XmlElement(name = "FieldList")
    protected String fieldList;
    @XmlElement(name = "Condition")
    protected String condition;
    // Rno and Rlen stay strings; any parsing to numbers is left to the caller or the service.
    @XmlElement(name = "Rno")
    protected String rno;
    @XmlElement(name = "Rlen")
    protected String rlen;

    /**
     * Gets the value of the userId property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getUserId()
    {
        // Returns null when the element was absent from the message; the same holds for every
        // getter in this class.
        return userId;
    }

    /**
     * Sets the value of the userId property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setUserId(String value)
    {
        // A null value omits the element when marshalled; the same holds for every setter in this
        // class.
        this.userId = value;
    }

    /**
     * Gets the value of the reqType property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getReqType()
    {
        return reqType;
    }

    /**
     * Sets the value of the reqType property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setReqType(String value)
    {
        this.reqType = value;
    }

    /**
     * Gets the value of the searchType property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSearchType()
    {
        return searchType;
    }

    /**
     * Sets the value of the searchType property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSearchType(String value)
    {
        this.searchType = value;
    }

    /**
     * Gets the value of the dbSource property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDbSource()
    {
        return dbSource;
    }

    /**
     * Sets the value of the dbSource property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDbSource(String value)
    {
        this.dbSource = value;
    }

    /**
     * Gets the value of the fieldList property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getFieldList()
    {
        return fieldList;
    }

    /**
     * Sets the value of the fieldList property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setFieldList(String value)
    {
        this.fieldList = value;
    }

    /**
     * Gets the value of the condition property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCondition()
    {
        return condition;
    }

    /**
     * Sets the value of the condition property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCondition(String value)
    {
        this.condition = value;
    }

    /**
     * Gets the value of the rno property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getRno()
    {
        return rno;
    }

    /**
     * Sets the value of the rno property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setRno(String value)
    {
        this.rno = value;
    }

    /**
     * Gets the value of the rlen property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getRlen()
    {
        return rlen;
    }

    /**
     * Sets the value of the rlen property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setRlen(String value)
    {
        this.rlen = value;
    }

}
