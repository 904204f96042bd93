package sk.eltero.automaty.localization;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the sk.eltero.automaty.localization package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: sk.eltero.automaty.localization
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link StringLocalization }
     * 
     */
    public StringLocalization createStringLocalization() {
        // Used by JAXB when building the object tree during unmarshalling.
        return new StringLocalization();
    }

    /**
     * Create an instance of {@link Localization }
     * 
     */
    public Localization createLocalization() {
        // The root element instance; its list is filled by the unmarshaller.
        return new Localization();
    }

}
