package app.di;

import app.decoration.ui.l1_2;
import app.decoration.ui.q_2;

import app.guild.requests.a2_2;
import app.guild.requests.o2_2;
import app.guild.requests.x1_2;

import relationship.ui.i0_2;
import relationship.ui.u_2;

import ki.s_2;

import app.mine.settings.f2_2;
import app.mine.settings.k0;
import app.mine.settings.n2_2;
import app.mine.settings.r2_2;
import app.mine.settings.t0_2;
import app.mine.settings.z1_2;

import app.room.rank.s0_2;

import app.room.callbacks.u2_2;

import app.wallet.p0_2;

import app.main.t_2;

import og.d0_2;
import og.e1_2;
import og.i1_2;
import og.k1_2;

import app.account.ui.f0_2;
import app.account.ui.o0_2;
import app.account.ui.v_2;

import app.common.async.u0_2;
import app.common.async.x_2;

/**
 * Gathers every application-wide interface in one type. A concrete subclass must implement all of
 * their methods.
 */
public abstract class ApplicationComponentBase
        implements u6.g_2, v_2, f0_2, o0_2, v6.j_2, bf.a_2, cf.f_2, df.m_2, ef.n_2, x_2, u0_2, lg.n_2,
        ng.m_2, t_2, og.p_2, d0_2, e1_2, i1_2, k1_2, xg.m_2, yg.i_2, zg.g_2, ah.g_2, q_2, l1_2, ih.b_2, ih.m_2, ih.t_2,
        ih.o0_2, x1_2, a2_2, o2_2, u_2, i0_2, lh.j_2, lh.o_2, k0, t0_2, z1_2, f2_2, n2_2, r2_2, ai.x_2, gi.e_2, ii.n_2,
        ii.q_2, s_2, s0_2, u2_2, yi.h_2, dj.e_2, gj.o_2, gj.i0_2, mj.b_2, mj.o0_2, p0_2, tj.b_2, tj.k_2, tj.l_2,
        uk.a_2.a_3, dagger.hilt.android.internal.managers.f_2.a_2, wk.a_2 {
}
