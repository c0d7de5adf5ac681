package jp.quadevex.goldfish.example.tapestry4.state;

import java.io.Serializable;

/**
 * Serializable so the state can be stored in the session between requests.
 */
public class CheckboxExampleState implements Serializable {

	/**
	 * Defaults to false until set.
	 */
	private boolean visited;

	/**
	 * @return the visited
	 */
	public boolean isVisited() {
		return this.visited;
	}

	/**
	 * @param isVisited the visited to set
	 */
	public void setVisited(boolean isVisited) {
		this.visited = isVisited;
	}
}
