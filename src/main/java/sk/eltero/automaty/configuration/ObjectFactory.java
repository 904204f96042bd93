package sk.eltero.automaty.configuration;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * in the sk.eltero.automaty.configuration package. 
 * <p>
 * An ObjectFactory allows you to programatically 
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
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes 
     * for package: sk.eltero.automaty.configuration
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ApplicationConfiguration }
     * 
     */
    public ApplicationConfiguration createApplicationConfiguration() {
        // JAXB looks up this registry to create the root object while unmarshalling.
        return new ApplicationConfiguration();
    }

    /**
     * Create an instance of {@link ConfigurationParameter }
     * 
     */
    public ConfigurationParameter createConfigurationParameter() {
        // Factory for a single parameter element, also looked up by JAXB during unmarshalling.
        return new ConfigurationParameter();
    }
}
