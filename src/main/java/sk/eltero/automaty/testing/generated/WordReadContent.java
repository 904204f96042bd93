/*
 * JAXB element pairing required headId and content attributes; StateAfterWordQType keeps a list of
 * these.
 */
package sk.eltero.automaty.testing.generated;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "WordReadContent")
public class WordReadContent {

	@XmlAttribute(required = true)
	protected String headId;
	@XmlAttribute(required = true)
	protected String content;

	public String getHeadId() {
		return headId;
	}

	public void setHeadId(String value) {
		this.headId = value;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String value) {
		this.content = value;
	}

}
