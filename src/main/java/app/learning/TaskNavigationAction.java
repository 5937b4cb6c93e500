/*
 * The five navigation actions a learning task's getNavigationAction can return.
 */
package app.learning;

public enum TaskNavigationAction{
	NEXT,
	SKIP,
	ANSWER,
	FINISH,
	HIDE
}
