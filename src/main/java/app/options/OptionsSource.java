/*
 * Declares access to options: texts, a count, indexed lookups, and named next, previous, cancel
 * and change-SIM options.
 */
package app.options;

public interface OptionsSource {

    Option previous();

    Option optionAt(int index);

    String label();

    String text();

    Option next();

    String title();

    String subtitle();

    Option cancel();

    int size();

    Option itemAt(int index);

    Option changeSim();

    Option entryAt(int index);
}
