package unnamed;

import java.util.ArrayList;

/** Stand-in for the list builder behind Kotlin's buildList (kotlin.collections.builders.ListBuilder). */
public final class NameList extends ArrayList<String> {
}
