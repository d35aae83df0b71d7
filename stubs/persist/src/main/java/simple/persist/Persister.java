package simple.persist;

import java.lang.reflect.*;
import java.util.ArrayList;

import org.w3c.dom.*;

/** Stand-in: builds an object from XML by its fields' annotations. */
public class Persister {

	public static <T> T read(Class<T> type, Element xml) throws ReflectiveOperationException {
		T result = type.getDeclaredConstructor().newInstance();
		for (Field field : type.getDeclaredFields()) {
			field.setAccessible(true);
			String value = xml.getAttribute(field.getName());
			if (field.isAnnotationPresent(Attribute.class) && !value.isEmpty()) {
				field.set(result, field.getType() == int.class ? Integer.valueOf(value) : value);
			}
			ElementList list = field.getAnnotation(ElementList.class);
			if (list != null) {
				var entries = new ArrayList<>();
				NodeList nodes = xml.getElementsByTagName(list.entry());
				for (int i = 0; i < nodes.getLength(); i++) {
					entries.add(read((Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0],
							(Element) nodes.item(i)));
				}
				field.set(result, entries);
			}
		}
		return result;
	}
}
