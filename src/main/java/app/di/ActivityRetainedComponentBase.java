package app.di;

import app.room.create.v_2;

import cf.c0_2;

import app.home.c1_2;
import app.home.j0_2;
import app.home.p0_2;
import app.home.v0_2;

import app.mine.ui.x_2;

import app.decoration.ui.a2_2;
import app.decoration.ui.k2_2;
import app.decoration.ui.r1_2;
import app.decoration.ui.y_2;

import app.square.coroutines.g1_2;

import room.message.b0_2;
import room.message.e0_2;
import room.message.g0_2;
import room.message.r_2;
import room.message.t_2;

import app.guild.requests.f2_2;

import relationship.ui.k0;

import ki.q_2;

import lg.s_2;

import app.room.rank.h0_2;
import app.room.rank.m0_2;
import app.room.rank.r0_2;

import app.room.callbacks.q0_2;
import app.room.callbacks.u1_2;
import app.room.callbacks.z3;

import oj.u_2;

/**
 * Gathers the activity-scoped interfaces. Any concrete subclass must implement all of them.
 */
public abstract class ActivityRetainedComponentBase
        implements cf.p_2, c0_2, df.g_2, df.j_2, eg.l_2, j0_2, p0_2, v0_2, c1_2, s_2, og.j_2, yg.h_2,
        x_2, y_2, r1_2, a2_2, k2_2, ih.f_2, ih.s_2, f2_2, kh.b_2, kh.f_2, kh.k_2, k0, ai.k_2, v_2, hi.b_2, hi.d_2,
        hi.g_2, r_2, t_2, hi.x_2, b0_2, e0_2, g0_2, ki.e_2, ki.i_2, ki.n_2, q_2, li.e_2, li.j_2, li.o_2, li.t_2, h0_2,
        li.k0, m0_2, r0_2, q0_2, u1_2, z3, gj.p0_2, g1_2, oj.g_2, u_2, uk.a_2.b_2, wk.a_2 {
}
