/*
 * Maps an xa.b_2 class identifier to an lb.g result.
 */
package app.meta;

public interface ClassFileFinder {
    lb.g findClassFile(xa.b_2 classId);
}
