/*
 * A fixed-size object pool. Every object is created up front, total counts the slots handed out so
 * far, and action and render run over those slots in order.
 */
package com.jalreto.game.engine;

public abstract class GameArray<T extends GameObject> {
	public T[] array;
	public int total;

	public GameArray(int capacity) {
		array = createArray(capacity);
		for (int i = 0; i < capacity; i++) array[i] = createObject();
	}

	public abstract T[] createArray(int size);

	public abstract T createObject();

	/**
	 * Hands out the next unused object, or reuses one that switched itself off; null when none.
	 */
	public T allocate() {
		// Fresh slots are used first. Once all of them are out, the first disabled object is
		// reused after onReset.
		T o = total < array.length ? array[total++] : null;
		for (int i = 0; o == null && i < total; i++) {
			if (!array[i].enabled) o = array[i];
		}
		if (o != null) {
			o.onReset();
			o.visible = o.enabled = true;
		}
		return o;
	}

	public void clear() {
		// Only resets the count; the objects stay in place and are reset again when they are
		// handed out.
		total = 0;
	}

	public void onAction() {
		for (int i = 0; i < total; i++) array[i].onAction();
	}

	public void onRender() {
		for (int i = 0; i < total; i++) array[i].onRender();
	}
}
