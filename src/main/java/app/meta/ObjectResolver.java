/*
 * Extends ClassMemberLoader with reads of annotations and constant values, both taking a pb.e0_2
 * name resolver.
 */
package app.meta;

public interface ObjectResolver extends ClassMemberLoader {
    Object readAnnotations(lb.y_2 container, sa.n_2 proto, pb.e0_2 nameResolver);

    Object readConstantValue(lb.y_2 container, sa.n_2 proto, pb.e0_2 nameResolver);
}
