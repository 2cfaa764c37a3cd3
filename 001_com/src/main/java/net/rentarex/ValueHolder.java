package net.rentarex;

/**
 * Holds a response value and its metadata.
 * 
 * @param <T>
 *            The type of the value
 */
public class ValueHolder<T> {
	/**
	 * Mutable holder; value and metadata are null until set.
	 */
	private T value;
	private RequestMap metadata;
	
	public T getValue(){
		return value;
	}
	
	public void setMetadata(RequestMap data){
		metadata = data;
	}
	
	public void setValue(T value){
		this.value = value;
	}
}
