package sk.eltero.automaty.localization;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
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
 *       &lt;sequence>
 *         &lt;element ref="{}StringLocalization" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "stringLocalization"
})
@XmlRootElement(name = "Localization")
public class Localization {

    // Bound to the repeated StringLocalization child elements; required in the schema, but the
    // field stays null until read through the getter or filled by unmarshalling.
    @XmlElement(name = "StringLocalization", required = true)
    protected List<StringLocalization> stringLocalization;

    /**
     * Gets the value of the stringLocalization property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the stringLocalization property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getStringLocalization().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link StringLocalization }
     *
     *
     */
    public List<StringLocalization> getStringLocalization() {
        // The list is created lazily, so a document with no StringLocalization elements still
        // yields an empty list here rather than null.
        if (stringLocalization == null) {
            stringLocalization = new ArrayList<StringLocalization>();
        }
        return this.stringLocalization;
    }

}
