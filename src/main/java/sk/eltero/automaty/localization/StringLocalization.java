package sk.eltero.automaty.localization;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="stringName" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="stringValue" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "StringLocalization")
public class StringLocalization {

    /**
     * Lookup key in the provider's table; entries with the same name overwrite each other there.
     */
    @XmlAttribute(required = true)
    protected String stringName;
    /**
     * Text returned for the name; a missing value makes the provider's Hashtable put throw.
     */
    @XmlAttribute(required = true)
    protected String stringValue;

    /**
     * Gets the value of the stringName property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getStringName() {
        return stringName;
    }

    /**
     * Sets the value of the stringName property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setStringName(String value) {
        this.stringName = value;
    }

    /**
     * Gets the value of the stringValue property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getStringValue() {
        return stringValue;
    }

    /**
     * Sets the value of the stringValue property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setStringValue(String value) {
        this.stringValue = value;
    }

}
