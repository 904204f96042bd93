/*
 * JAXB registry through which the binder creates the three template classes. Each create method
 * returns a new empty instance whose references start null.
 */
package sk.eltero.automaty.core.generated.template;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public AutomatonTemplateConfiguration createAutomatonTemplateConfiguration() {
        return new AutomatonTemplateConfiguration();
    }

    public AutomatonConfiguration createAutomatonConfiguration() {
        return new AutomatonConfiguration();
    }

    public HeadConfiguration createHeadConfiguration() {
        return new HeadConfiguration();
    }

}
