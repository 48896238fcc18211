// Stand-in for the camera view library's flash mode enum.
package e.n.a.r;

public enum f_2 {
    OFF, ON, AUTO, TORCH
}
