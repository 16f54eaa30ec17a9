package bsp.encrypt;

// How a key or data argument is given
public enum ParamType {
    // the argument is the text itself
    STRING,
    // the argument is a path; the file's text is read
    FILE
}
