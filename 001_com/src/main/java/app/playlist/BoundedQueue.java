/*
 * Fixed-capacity FIFO queue over a LinkedList that drops its oldest element to make room when
 * offer is called on a full queue. Only offer, poll, clear and the read methods work; add, addAll,
 * both remove forms, removeAll and retainAll throw UnsupportedOperationException, so offer is the
 * only way to insert.
 */
package app.playlist;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;

public class BoundedQueue<E> implements Queue<E> {

    // 内部维护的链表
    private LinkedList<E> items = new LinkedList<>();

    // 容量大小
    private int capacity;

    // 构造方法，初始化容量
    public BoundedQueue(int capacity) {
        // A negative capacity becomes 1. Zero is kept, but offer then evicts before every insert,
        // so the queue still ends up holding one element.
        if (capacity < 0) {
            this.capacity = 1;
        } else {
            this.capacity = capacity;
        }
    }

    // 入队方法，插入元素到队尾，如果容量满了则移除队头元素
    @Override
    public boolean offer(E e) {
        // One eviction is enough because offer is the only insert path: with capacity 3 holding a,
        // b, c, offer(d) drops a and leaves b, c, d.
        if (items.size() >= capacity) {
            this.poll();
        }
        return items.offer(e);
    }

    // 不必实现的方法，直接抛出UnsupportedOperationException
    @Override
    public boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object[] toArray() {
        return items.toArray();
    }

    @Override
    public E remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public <T> T[] toArray(T[] a) {
        return items.toArray(a);
    }

    @Override
    public boolean add(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection<? extends E> c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        items.clear();
    }

    @Override
    public boolean contains(Object o) {
        return items.contains(o);
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        return items.containsAll(c);
    }

    @Override
    public E element() {
        // Throws NoSuchElementException on an empty queue, unlike peek, which returns null.
        return items.element();
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public Iterator<E> iterator() {
        return items.iterator();
    }

    @Override
    public E peek() {
        return items.peek();
    }

    // 出队方法，从队头移除元素
    @Override
    public E poll() {
        // pollFirst returns null on an empty list instead of throwing, so eviction in offer also
        // works when the queue is empty.
        return items.pollFirst();
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int size() {
        return items.size();
    }

}
