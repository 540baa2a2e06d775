// Stands in for the protobuf lite runtime's message.
package unnamed;

public abstract class ProtoMessage implements Cloneable {
  public ProtoBuilder createBuilder() {
    return new ProtoBuilder(copy());
  }

  ProtoMessage copy() {
    try {
      return (ProtoMessage) clone();
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }
}
