// Stand-in for the refresh layout's marker: views implementing it opt out of nested scrolling.
package app.refresh;

public interface NestedScrollIgnore {
}
